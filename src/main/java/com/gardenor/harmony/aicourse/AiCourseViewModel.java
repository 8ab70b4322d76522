/*
 * Holds paging state and LiveData for an AI course screen. It asks AiCourseRepository for packages
 * or for a package's timetable and posts each result, or null on failure, to its LiveData.
 */
package com.gardenor.harmony.aicourse;

import aibean.PackageData;
import aibean.PackageItem;
import aibean.TimetableData;
import aibean.TimetableItem;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;

import java.util.ArrayList;
import java.util.List;

public class AiCourseViewModel extends AbsViewModel {
    private AiCourseRepository repository;
    public MutableLiveData<PackageData> packageData;
    public MutableLiveData<TimetableData> timetableData;

    /**
     * Both page numbers start at 1 and nothing in this class changes them, so each load requests
     * whatever page a caller has set beforehand.
     */
    public int packagePageNo = 1;
    public int timetablePageNo = 1;

    /**
     * These lists start empty, and this class never adds to them.
     */
    public List<PackageItem> packages;
    public List<TimetableItem> timetables;

    public AiCourseViewModel() {
        repository = new AiCourseRepository();
        packageData = new MutableLiveData<>();
        timetableData = new MutableLiveData<>();

        packages = new ArrayList<>();
        timetables = new ArrayList<>();
    }

    public void loadTimetable(String packageCode) {
        // The package code is sent as the course_code query value.
        repository.queryTimetable(timetablePageNo, packageCode, new DataCallBack<TimetableData>() {
            @Override
            public void onSuc(TimetableData value) {
                // postValue may be called from a background thread. If several posts land before
                // the main thread runs, observers see only the last one.
                timetableData.postValue(value);
            }

            @Override
            public void onError(String error) {
                // Null in timetableData marks a failed load.
                timetableData.postValue(null);
            }
        });
    }

    public void loadPackages() {
        repository.queryPackage(packagePageNo, new DataCallBack<PackageData>() {
            @Override
            public void onSuc(PackageData value) {
                packageData.postValue(value);
            }

            @Override
            public void onError(String error) {
                packageData.postValue(null);
            }
        });
    }
}
