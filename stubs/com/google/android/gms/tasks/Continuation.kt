// Stand-in for Play services' task continuation and completion listener.
package com.google.android.gms.tasks

interface Continuation<T, R> {
    fun then(task: Task<T>): R
}

interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
