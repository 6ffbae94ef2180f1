package app.callback;

import com.BrabeRel.Disney.ModelClass.AnniversaryModel;

/**
 * Receives the AnniversaryModel the user picked from a list.
 */
public interface ItemCallback {
    void onItemSelected(AnniversaryModel selectedItem);
}
