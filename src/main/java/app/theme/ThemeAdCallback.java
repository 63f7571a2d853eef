/*
 * Defers a theme choice made in a list until an ad is dismissed, then applies it to a fragment.
 * The constructor captures the fragment together with the selection's adapter view, item view,
 * position and row id. Later, onAdDismiss uses the position to set one of the fragment's 21
 * booleanTheme flags to true and the other twenty to false, then hands the same four selection
 * values to the fragment's setTheme. The flags live on the fragment, so every instance built for
 * that fragment writes the same shared state, and the last dismissal to run decides which flag
 * stays set.
 */
package app.theme;

import android.view.View;
import android.widget.AdapterView;

import com.pelvotro.keyboardforiphone13.ComboAdsUtils.AdsManager;
import com.pelvotro.keyboardforiphone13.MainFragments.ThemeFragment;

/**
 * Each instance holds one pending selection. All five fields are final, so the references captured
 * at construction are exactly the ones replayed when the ad is dismissed.
 */
public final class ThemeAdCallback implements AdsManager.AdCallBack {
    /**
     * The fragment whose theme flags are changed.
     */
    public final ThemeFragment fragment;
    /**
     * The chosen list index, which selects the flag onAdDismiss turns on. Only 0 through 20 have a
     * branch, so any other value, such as -1 or 21, leaves every flag untouched and skips setTheme
     * entirely.
     */
    public final int position;
    /**
     * Passed through unchanged as the first setTheme argument; this class never reads it itself.
     */
    public final AdapterView<?> adapterView;
    /**
     * The tapped row's view, forwarded as the second setTheme argument.
     */
    public final View view;
    /**
     * Row id forwarded as the last setTheme argument. setTheme takes position third and itemId
     * fourth, while the constructor takes position second, so both call sites must keep their own
     * order when either signature is edited.
     */
    public final long itemId;

    /**
     * Stores the arguments without any checks. A null fragment does not fail here. It fails later
     * in onAdDismiss, and only when position is between 0 and 20, because other positions never
     * touch the fragment.
     */
    public ThemeAdCallback(ThemeFragment fragment, int position, AdapterView<?> adapterView, View view, long itemId) {
        this.fragment = fragment;
        this.position = position;
        this.adapterView = adapterView;
        this.view = view;
        this.itemId = itemId;
    }

    /**
     * Runs as the AdCallBack dismissal hook. The blocks are plain ifs rather than an else chain,
     * but position is final and the conditions are mutually exclusive, so at most one of the 21
     * blocks runs.
     */
    @Override
    public void onAdDismiss(String adstatus) {
        // Position 0 sets booleanTheme0 to true and booleanTheme1 through booleanTheme20 to false.
        // All 21 flags are written, not just the new one, so a flag left true by an earlier
        // selection is cleared and exactly one flag ends up true.
        if (this.position == 0) {
            fragment.booleanTheme0 = true;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            // Called only after all 21 writes, so anything setTheme reads from these flags already
            // reflects the new choice. Moving this call above the assignments would let it see the
            // previous selection instead.
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 1 mirrors block 0 with the true value moved to booleanTheme1. Each later block
        // shifts it one flag further, so position n always sets booleanTheme n.
        if (this.position == 1) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = true;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            // The four arguments are the stored fields as captured, reordered into adapterView,
            // view, position, itemId.
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 2 sets booleanTheme2 and clears flags 0, 1 and 3 through 20.
        if (this.position == 2) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = true;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            // Same call in every block; only the flag assignments above it differ between
            // branches.
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 3: if an earlier dismissal had set booleanTheme17, this block writes it back to
        // false while setting booleanTheme3, leaving 3 as the only true flag.
        if (this.position == 3) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = true;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 4 sets booleanTheme4. The twenty false writes are unconditional, so the
        // resulting state is the same whatever the flags held before the call.
        if (this.position == 4) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = true;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 5: take two instances for the same fragment, built for positions 5 and 9. If
        // the position-9 instance is dismissed second, booleanTheme9 ends up set, because each
        // block overwrites every flag.
        if (this.position == 5) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = true;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 6 turns on booleanTheme6. Adding a 22nd theme needs a new flag cleared in all
        // 21 existing blocks as well as a new block of its own. Without that, two flags could be
        // true at once.
        if (this.position == 6) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = true;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 7 sets booleanTheme7 to true and the remaining twenty to false; setTheme then
        // receives 7 as its position argument.
        if (this.position == 7) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = true;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 8 sets booleanTheme8. The conditions before this one have already been
        // evaluated and failed, and those after it fail too, since the final position cannot
        // change while the method runs.
        if (this.position == 8) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = true;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 9 leaves booleanTheme9 as the single true flag before setTheme is called.
        if (this.position == 9) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = true;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 10: the number in the flag name equals the list position with no offset, so row
        // 10 maps to booleanTheme10.
        if (this.position == 10) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = true;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 11 sets booleanTheme11 and clears the other twenty, including flags 0 to 10,
        // which are written first.
        if (this.position == 11) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = true;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 12 sets booleanTheme12 to true. The flags are written in ascending order, but
        // nothing reads them between writes, so the order matters only relative to the setTheme
        // call that follows.
        if (this.position == 12) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = true;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 13 sets booleanTheme13. If dismissal is delivered more than once to this
        // instance, the block yields the same flag state each time and calls setTheme again with
        // identical arguments.
        if (this.position == 13) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = true;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 14 turns on booleanTheme14 only.
        if (this.position == 14) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = true;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 15: after this block the fragment holds booleanTheme15 true, and setTheme has
        // been given position 15 with the captured itemId.
        if (this.position == 15) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = true;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 16 sets booleanTheme16. The adapterView and view handed on are the references
        // captured when the instance was built, not a fresh lookup.
        if (this.position == 16) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = true;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 17 sets booleanTheme17 and clears the remaining twenty flags.
        if (this.position == 17) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = true;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 18 sets booleanTheme18 to true and the other twenty to false.
        if (this.position == 18) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = true;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 19 sets booleanTheme19; only position 20 is checked after this.
        if (this.position == 19) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = true;
            fragment.booleanTheme20 = false;
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
        // Position 20 is the highest handled index and the only block that sets booleanTheme20. In
        // a list with more than 21 rows, rows 21 and up reach no branch, so choosing them changes
        // nothing when the ad is dismissed.
        if (this.position == 20) {
            fragment.booleanTheme0 = false;
            fragment.booleanTheme1 = false;
            fragment.booleanTheme2 = false;
            fragment.booleanTheme3 = false;
            fragment.booleanTheme4 = false;
            fragment.booleanTheme5 = false;
            fragment.booleanTheme6 = false;
            fragment.booleanTheme7 = false;
            fragment.booleanTheme8 = false;
            fragment.booleanTheme9 = false;
            fragment.booleanTheme10 = false;
            fragment.booleanTheme11 = false;
            fragment.booleanTheme12 = false;
            fragment.booleanTheme13 = false;
            fragment.booleanTheme14 = false;
            fragment.booleanTheme15 = false;
            fragment.booleanTheme16 = false;
            fragment.booleanTheme17 = false;
            fragment.booleanTheme18 = false;
            fragment.booleanTheme19 = false;
            fragment.booleanTheme20 = true;
            // Last setTheme call in the method. For positions outside 0 to 20 the method returns
            // without reaching any call, so the fragment is not told about the dismissal at all.
            fragment.setTheme(this.adapterView, this.view, this.position, this.itemId);
        }
    }
}
