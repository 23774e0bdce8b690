/*
 * Collects the five screen injector interfaces and Hilt's fragment view model factory entry point
 * into one abstract fragment component type, which AppComponent's FragmentComponent extends.
 */
package app.databinding;

import app.folders.list.FolderListInjector;
import app.imagepicker.ImagePickerInjector;
import app.imageselection.ImageSelectionInjector;
import app.outputlist.SelectedImageListInjector;
import app.eldaro.EldaRoInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentInjectorBase
    implements FolderListInjector,
    ImagePickerInjector,
    ImageSelectionInjector,
    SelectedImageListInjector,
    EldaRoInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    dagger.hilt.android.components.FragmentComponent {
}
