/*
 * Builds a string-keyed map of task controllers. Eleven controllers are registered under their
 * classes' KEY values through TaskController.register. After that, the shared ExerciseContext is
 * passed to the init of every entry in the map.
 */
package com.gardenor.kid.biz.coursedetail.exercises.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务注册控制器
 *
 */
public class TaskCtrlMap extends HashMap<String, TaskController> {

	/**
	 * The context's host, data and listener must already be set, because four constructors below
	 * read them.
	 */
	public void init(ExerciseContext context)
	{
		TaskController.register(this, FirstTaskController.KEY, new FirstTaskController());
		TaskController.register(this, SecondTaskController.KEY, new SecondTaskController());
		// The third, fifth, ninth and tenth controllers take the host, getData() and the listener
		// at construction. The rest receive the context only through the init loop.
		TaskController.register(this, ThirdTaskController.KEY, new ThirdTaskController(context.host, context.getData(), context.listener));
		TaskController.register(this, FourthTaskController.KEY, new FourthTaskController());
		TaskController.register(this, FifthTaskController.KEY, new FifthTaskController(context.host, context.getData(), context.listener));
		TaskController.register(this, SixthTaskController.KEY, new SixthTaskController());
		TaskController.register(this, SeventhTaskController.KEY, new SeventhTaskController());
		TaskController.register(this, EighthTaskController.KEY, new EighthTaskController());
		TaskController.register(this, NinthTaskController.KEY, new NinthTaskController(context.host, context.getData(), context.listener));
		TaskController.register(this, TenthTaskController.KEY, new TenthTaskController(context.host, context.getData(), context.listener));
		TaskController.register(this, EleventhTaskController.KEY, new EleventhTaskController());

		// hand the context to every registered controller
		for ( Map.Entry<String, TaskController> entity : entrySet())
		{
			// This runs after all registrations are done. HashMap iteration order is unspecified,
			// so the controllers' init calls follow no guaranteed order.
			entity.getValue().init(context);
		}
	}
}
