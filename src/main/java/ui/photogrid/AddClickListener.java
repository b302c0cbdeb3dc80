/*
 * Receives add-cell taps from PhotoGridView, with the current photo count as position.
 */
package ui.photogrid;

public interface AddClickListener {

    void onAddClick(int position);

}
