/*
 * Shows an error screen and posts the report found in the "error" extra, which ExceptionHandler
 * fills, through Connexion.
 */
package dalvivio.com.makemoney;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.earncash.earnpaypamoney.mcent.referearn.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ErrorActivity extends AppCompatActivity
{
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        // Both callbacks log the same line, finish and call System.exit(0). The process therefore
        // ends once the request completes, whether it succeeded or not, and the screen stays up
        // until then.
        new Connexion().sendErrorRequest(getIntent().getStringExtra("error"), new Callback<Response>()
        {
            @Override
            public void failure(RetrofitError error)
            {
                Log.i("error", "exception trigged");
                finish();
                System.exit(0);
            }

            @Override
            public void success(Response response, Response response2) {
                Log.i("error", "exception trigged");
                finish();
                System.exit(0);
            }
        });
    }
}
