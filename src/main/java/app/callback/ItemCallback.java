package app.callback;

import com.BrabeRel.Disney.ModelClass.DeviceSongModel;

/**
 * Receives the DeviceSongModel the user picked from a list.
 */
public interface ItemCallback {
    void onItemSelected(DeviceSongModel selectedItem);
}
