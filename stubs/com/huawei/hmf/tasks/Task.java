// Stand-in for Huawei's com.huawei.hmf.tasks.Task (not served by the registry here): the result of an
// asynchronous call. The project only names the type.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
}
