// Stand-in for Play services' TaskCompletionSource: holds the result once the work is done.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public boolean done;
    public T result;

    public synchronized void setResult(T result) {
        this.result = result;
        done = true;
    }
}
