/*
 * Replaces the process-wide uncaught exception handler with one that turns a crash into a text
 * report for ErrorActivity. The constructor records the previous default and installs itself, so
 * each new instance becomes the default. uncaughtException writes the stack trace plus device and
 * firmware fields into the report. It then starts ErrorActivity in a fresh task with the report as
 * the "error" extra and ends the process.
 */
package dalvivio.com.makemoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler{
    private final Thread.UncaughtExceptionHandler rootHandler;
    /**
     * The Activity given at construction is the one used to start ErrorActivity, whatever thread
     * or screen the crash happens on.
     */
    Activity activity;
    private final String LINE_SEPARATOR = "\n";
    /**
     * Reported as the application version; it is this fixed number rather than a value read from
     * the package.
     */
    int appVersion = 14;
    public ExceptionHandler(Activity activity)
    {
        this.activity = activity;
        //Stores the current instance of UEH that was returned
        rootHandler = Thread.getDefaultUncaughtExceptionHandler();
        //Set our instance as ueh
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        StringWriter stackTrace = new StringWriter();
        ex.printStackTrace(new PrintWriter(stackTrace));
        String errorReport = stackTrace.toString();
        //Gather some informations about the context and the device
        String brand =  Build.BRAND;
        String device =  Build.DEVICE;
        String model =  Build.MODEL;
        String id =  Build.ID;
        String product =  Build.PRODUCT;
        String sdkVersion =  Build.VERSION.SDK;
        String releaseVersion =  Build.VERSION.RELEASE;
        String incremental =  Build.VERSION.INCREMENTAL;
        String versionCode = String.valueOf(appVersion);
        Intent intent = new Intent (activity, ErrorActivity.class);
        StringBuilder report = new StringBuilder();
        report.append("************ CAUSE OF ERROR ************\n\n");
        report.append(errorReport);
        report.append(LINE_SEPARATOR);
        report.append("************ DEVICE INFORMATION ***********\n");
        report.append("Brand: ");
        report.append(brand);
        report.append(LINE_SEPARATOR);
        report.append("Device: ");
        report.append(device);
        report.append(LINE_SEPARATOR);
        report.append("Model: ");
        report.append(model);
        report.append(LINE_SEPARATOR);
        report.append("Id: ");
        report.append(id);
        report.append(LINE_SEPARATOR);
        report.append("Product: ");
        report.append(product);
        report.append(LINE_SEPARATOR);
        report.append(LINE_SEPARATOR);
        report.append("************ FIRMWARE ************\n");
        report.append("SDK: ");
        report.append(sdkVersion);
        report.append(LINE_SEPARATOR);
        report.append("Release: ");
        report.append(releaseVersion);
        report.append(LINE_SEPARATOR);
        report.append("Incremental: ");
        report.append(incremental);
        report.append(LINE_SEPARATOR);
        report.append("Application version: ");
        report.append(versionCode);
        report.append(LINE_SEPARATOR);
        intent.putExtra("error", report.toString());
        // FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK, so both are
        // set to start ErrorActivity in a task cleared of earlier screens. NO_HISTORY keeps it off
        // the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        activity.startActivity(intent);
        // Ends the crashed process right after the start request is made.
        System.exit(0);
        activity.finish();
    }
}
