package app.databinding;

import app.folders.list.FolderListInjector;
import app.imagepicker.ImagePickerInjector;
import app.imageselection.ImageSelectionInjector;
import app.outputlist.SelectedImageListInjector;
import app.eldaro.EldaRoInjector;

import j.a.a.b.b.b;

/**
 * One fragment component implements every screen injector listed here, so a new screen needs its
 * interface added.
 */
public abstract class FragmentInjectorBase
    implements FolderListInjector,
    ImagePickerInjector,
    ImageSelectionInjector,
    SelectedImageListInjector,
    EldaRoInjector,
    b,
    j.a.b.a {
}
