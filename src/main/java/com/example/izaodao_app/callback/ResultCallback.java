/*
 * Callback contract through which an operation hands back its outcome as a single string.
 */
package com.example.izaodao_app.callback;

public interface ResultCallback
{
    public void onResult(String resultInfo);
}
