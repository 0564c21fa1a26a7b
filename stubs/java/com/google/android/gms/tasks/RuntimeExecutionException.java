// Stand-in for Google Play services' RuntimeExecutionException: thrown by Task.getResult when the
// task failed, wrapping the task's exception.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
