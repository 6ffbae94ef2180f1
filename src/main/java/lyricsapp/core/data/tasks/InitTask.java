package lyricsapp.core.data.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.BrabeRel.Disney.UtilityClass.ActivityHelper;

import app.data.local.db.AlbumDatabase;

/**
 * First-run preparation: creates the local database off the main thread and marks the data as
 * loaded. listener.onInitFinished runs on the main thread afterwards, also when this failed.
 */
public class InitTask extends AsyncTask<Void, Void, Void> {
    public InitTaskListener listener;
    private final Context context;

    public interface InitTaskListener {
        void onInitFinished();
    }

    public InitTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            new AlbumDatabase(context).getWritableDatabase();
            ActivityHelper.setDataLoaded(context, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onInitFinished();
    }
}
