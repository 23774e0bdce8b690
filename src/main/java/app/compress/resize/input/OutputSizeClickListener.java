package app.compress.resize.input;

import android.view.View;

import ui.picker.GenericListPickerFragment;

import java.util.ArrayList;

/**
 * Each click builds a fresh option list and opens a new picker titled "Select output size", shown
 * with tag "TAG".
 */
public final class OutputSizeClickListener implements View.OnClickListener {
    public final FileSizeCompressFragment fragment;

    public OutputSizeClickListener(FileSizeCompressFragment fileSizeCompressFragment) {
        this.fragment = fileSizeCompressFragment;
    }

    @Override
    public final void onClick(View view) {
        GenericListPickerFragment.newInstance("Select output size", (ArrayList) FileSizeCompressFragment.buildFileSizeOptions(this.fragment)).show(this.fragment.getChildFragmentManager(), "TAG");
    }
}
