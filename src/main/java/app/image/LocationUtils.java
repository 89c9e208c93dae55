package app.image;

import android.content.Context;
import android.os.WorkSource;

import api.ApiClient;
import api.ApiHandle;
import api.ClientSettings;
import api.OptionDefaults;
import app.teacher.async.MultiActionLambda;
import app.util.LocationRequestHandler;
import calls.ApiCallBuilder;
import callbacks.TaskCallback;
import checks.StateChecks;
import coroutines.CancellableCall;
import listeners.SuccessListener;
import location.LocationClient;
import request.LocationQuery;
import request.Priorities;
import request.PriorityChecks;
import tasks.CancelToken;
import tasks.CancellationSource;
import tasks.MainExecutor;
import tasks.PendingTask;
import tasks.TaskCompletion;
import tasks.TaskExecutors;

public abstract class LocationUtils {

    /**
     * Calculates distance between two points in metres
     * (distance between two coordinates of location)
     *
     * @param lat1 Your Current Latitude / User Latitude
     * @param lon1 Your Current Longitude / User Longitude
     * @param lat2 Destination Latitude
     * @param lon2 Destination Longitude
     * @return distance in metres
     */
    public static double haversineDistance(double lat1, double lon1, double lat2, double lon2) {
        // Inputs are in degrees. The atan2 form stays accurate for very short distances.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);

        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);

        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Mean Earth radius in metres. Example: one degree of latitude along a meridian gives
        // about 111,195 m.
        double R = 6371000;
        return R * c;
    }

    /**
     * Completes through taskCompleter, which wraps the intercepted continuation, and returns its
     * result.
     */
    public static Object getCurrentLocation(Context context, H3.d_2 continuation) {
        CancellableCall taskCompleter = new CancellableCall(ContinuationUtils.intercepted(continuation));
        taskCompleter.initCancellability();

        int priority = Priorities.DEFAULT;

        ApiClient fusedLocationClient = new LocationClient(context, LocationClient.API, OptionDefaults.NONE, ClientSettings.DEFAULT);

        CancellationSource cancellationTokenSource = new CancellationSource();

        // The value checked here is the same value the request below is built with.
        PriorityChecks.validate(100);
        WorkSource workSource = new WorkSource(null);
        LocationQuery request = new LocationQuery(10000L, 0, 100, Long.MAX_VALUE, false, 0, workSource, null);

        CancelToken cancellationToken = cancellationTokenSource.token;

        if (cancellationToken != null) {
            // A token that is already canceled is rejected before any request is sent.
            StateChecks.check("cancellationToken may not be already canceled", !cancellationToken.task.isComplete());
        }

        ApiCallBuilder requestBuilder = new ApiCallBuilder();
        requestBuilder.autoResolve = true;
        requestBuilder.remoteCall = new ApiHandle(request, cancellationToken, 18, false);
        requestBuilder.methodKey = 2415;

        PendingTask locationTask = fusedLocationClient.execute(0, requestBuilder.build());

        if (cancellationToken != null) {
            // With a token present, the listeners below attach to cancellationTask's task instead
            // of the raw location task.
            TaskCompletion cancellationTask = new TaskCompletion(cancellationToken);

            TaskCallback callback = new TaskCallback(0xE, cancellationTask);
            locationTask.continueWith(TaskExecutors.MAIN, callback);

            locationTask = cancellationTask.task;
        }

        LocationRequestHandler locationRequestHandler = new LocationRequestHandler(taskCompleter, 0, fusedLocationClient);

        SuccessListener successCallback = new SuccessListener(2, locationRequestHandler);

        // Success and failure listeners both run on the main executor.
        MainExecutor executor = TaskExecutors.MAIN;
        locationTask.addOnSuccessListener(executor, successCallback);
        locationTask.addOnFailureListener(executor, new ApiHandle(fusedLocationClient, taskCompleter, 0x4, false));

        // Cancelling taskCompleter hands the token source to MultiActionLambda.
        taskCompleter.invokeOnCancellation(new MultiActionLambda(2, cancellationTokenSource));

        return taskCompleter.getResult();
    }
}
