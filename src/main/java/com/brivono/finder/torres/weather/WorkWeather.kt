/*
 * Background worker: each run calls CurrentWeatherUpdater.updateCurrentWeather with the worker's
 * context and reports success once that call returns.
 */
package com.brivono.finder.torres.weather

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

class WorkWeather(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {


    val repository = CurrentWeatherUpdater()

    override suspend fun doWork(): ListenableWorker.Result {
        repository.updateCurrentWeather(context)
        return ListenableWorker.Result.success()
    }


}
