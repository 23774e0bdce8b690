package app.databinding;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.compression.dao.CompressionDao;
import app.media.CompressionListAdapter;
import app.media.MediaRepository;
import app.folders.list.FolderListViewModelFactory;
import app.imagepicker.ImagePickerViewModelFactory;
import app.imageselection.ImageSelectionViewModelFactory;
import app.outputlist.SelectedImageListVMFactory;

import com.draranor.image_compressor.CustomApplication;
import com.draranor.image_compressor.MainActivity;
import com.draranor.image_compressor.db.AppDatabase;
import com.draranor.image_compressor.latest.activity.compress.CompressActivity;
import com.draranor.image_compressor.latest.service.ImageCompressorService;
import com.draranor.image_compressor.screens.folderListFragment.FolderListFragmentDataBinding;
import com.draranor.image_compressor.screens.imagePicker.ImagePicker;
import com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreen;
import com.draranor.image_compressor.screens.outputList.SelectedImageListScreen;
import com.draranor.image_compressor.screens.eldaRo.EldaRoFragment;
import com.draranor.image_compressor.service.CompressorService;

import i.s.g0;
import i.s.j0;
import i.s.l0;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Root component holding the app-wide instances; nested components reach them through
 * AppComponent.this.
 */
public final class AppComponent extends ApplicationInjectorBase {

  public final j.a.a.b.d.a appModule;

  /**
   * Holds a placeholder object until the database exists. That object is also the lock, and
   * volatile lets readers see the swap without locking.
   */
  public volatile Object appDatabase = new j.b.c();

  /**
   * Created on first request and then reused.
   */
  public volatile k.a.a<MediaRepository> helperProvider;

  /**
   * Same placeholder scheme as appDatabase.
   */
  public volatile Object dao = new j.b.c();

  public volatile k.a.a<CompressionListAdapter> repositoryProvider;

  /**
   * The context held by appModule feeds the database and every MediaRepository.
   */
  public AppComponent(j.a.a.b.d.a appModuleParam) {

    this.appModule = appModuleParam;
  }

  // Creates the database once; the sentinel marks it as not yet created.
  public final AppDatabase provideDatabase() {
    Object localInstance = appDatabase;
    if (localInstance instanceof j.b.c) {
      // Locks on the placeholder itself. Once the field is replaced, later callers never reach
      // this block.
      synchronized (localInstance) {
        // Re-read under the lock, because another thread may have created the database after the
        // first check.
        localInstance = appDatabase;
        if (localInstance instanceof j.b.c) {
          Context context = appModule.a;
          d.f.d.u.e.z(context, "Cannot return null from a non-@Nullable @Provides method");
          localInstance = AppDatabase.Companion.getInstance(context);
          d.f.d.u.e.z(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          j.b.a.a(appDatabase, localInstance);
          // The field is written last, so no reader sees a half-set value.
          appDatabase = localInstance;
        }
      }
    }
    return (AppDatabase) localInstance;
  }

  // The dao is created once; a new repository wraps it on every call.
  public static CompressionListAdapter provideRepository(AppComponent component) {
    Object localInstance = component.dao;
    if (localInstance instanceof j.b.c) {
      synchronized (localInstance) {
        localInstance = component.dao;
        if (localInstance instanceof j.b.c) {
          // The database may itself be created here first, with its own lock taken inside this
          // one.
          AppDatabase database = component.provideDatabase();
          localInstance = database.compressionDao();
          d.f.d.u.e.z(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          j.b.a.a(component.dao, localInstance);
          component.dao = localInstance;
        }
      }
    }
    CompressionDao compressionDao = (CompressionDao) localInstance;
    // A new repository is made on each call, but every one shares the same dao.
    CompressionListAdapter repository = new CompressionListAdapter(compressionDao);
    d.f.d.u.e.z(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @SuppressWarnings("unchecked")
  public static k.a.a getHelperProvider(AppComponent component) {
    k.a.a localInstance = component.helperProvider;
    if (localInstance == null) {
      // The provider is cached. Each get on it still builds a new MediaRepository.
      localInstance = component.new InstanceProvider<>(0);
      component.helperProvider = localInstance;
    }
    return localInstance;
  }

  @SuppressWarnings("unchecked")
  public static k.a.a getRepositoryProvider(AppComponent component) {
    k.a.a localInstance = component.repositoryProvider;
    if (localInstance == null) {
      localInstance = component.new InstanceProvider<>(1);
      component.repositoryProvider = localInstance;
    }
    return localInstance;
  }

  @Override
  public void injectApplication(CustomApplication customApplication) {
  }

  @Override
  public j.a.a.b.a.d_2 a() {
    return new ServiceComponentBuilder();
  }

  @Override
  public j.a.a.b.a.b c() {
    return new ViewComponentBuilder();
  }


  public final class ViewComponentBuilder implements j.a.a.b.a.b {

    public ViewComponentBuilder() {
    }
  }

  // Id 0 provides the media repository, id 1 the compression repository.
  public final class InstanceProvider<T> implements k.a.a<T> {

    public final int providerId;

    public InstanceProvider(int providerId) {
      this.providerId = providerId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (providerId) {
        case 0:
          Context context = AppComponent.this.appModule.a;
          d.f.d.u.e.z(context, "Cannot return null from a non-@Nullable @Provides method");
          MediaRepository mediaRepository = new MediaRepository(context);
          d.f.d.u.e.z(mediaRepository, "Cannot return null from a non-@Nullable @Provides method");
          return (T) mediaRepository;
        case 1:
          // Each get gives a new repository over the shared dao.
          return (T) provideRepository(AppComponent.this);
        default:
          // Only ids 0 and 1 exist, so any other id is a programming error.
          throw new AssertionError(providerId);
      }
    }
  }

  public final class ActivityRetainedComponent extends ActivityRetainedInjectorBase {

    public ActivityRetainedComponent() {
    }

    @Override
    public j.a.a.b.a.a a() {
      return new ActivityComponentBuilder();
    }

    public final class ActivityComponentBuilder implements j.a.a.b.a.a {

      public Activity activity;

      public ActivityComponentBuilder() {
      }
    }

    public final class ActivityComponent extends ActivityInjectorBase {

      public final Activity activity;

      public volatile k.a.a<FolderListViewModelFactory> folderListViewModelProvider;

      public volatile k.a.a<ImagePickerViewModelFactory> imagePickerViewModelProvider;

      public volatile k.a.a<ImageSelectionViewModelFactory> imageSelectionViewModelProvider;

      public volatile k.a.a<SelectedImageListVMFactory> selectedImageListViewModelProvider;

      public volatile k.a.a<SharedViewModelFactory> sharedViewModelProvider;

      public ActivityComponent(Activity activityParam) {

        this.activity = activityParam;
      }

      // Maps each view model class name to the provider of its factory.
      @SuppressWarnings("unchecked")
      public final Map<String, k.a.a<i.p.a.b<? extends j0>>> getViewModelProviders() {
        // A capacity of 5 matches the five entries put below.
        j.b.b mapBuilder = new j.b.b<>(5);
        k.a.a folderListProvider = folderListViewModelProvider;
        if (folderListProvider == null) {
          folderListProvider = new ViewModelFactoryProvider<>(0);
          folderListViewModelProvider = folderListProvider;
        }
        // Keys are class names written out as strings, so a class rename or move does not update
        // them.
        mapBuilder.a.put("com.draranor.image_compressor.screens.folderListFragment.FolderListViewModel", folderListProvider);
        k.a.a imagePickerProvider = imagePickerViewModelProvider;
        if (imagePickerProvider == null) {
          imagePickerProvider = new ViewModelFactoryProvider<>(1);
          imagePickerViewModelProvider = imagePickerProvider;
        }
        mapBuilder.a.put("com.draranor.image_compressor.screens.imagePicker.ImagePickerViewModel", imagePickerProvider);
        k.a.a imageSelectionProvider = imageSelectionViewModelProvider;
        if (imageSelectionProvider == null) {
          imageSelectionProvider = new ViewModelFactoryProvider<>(2);
          imageSelectionViewModelProvider = imageSelectionProvider;
        }
        mapBuilder.a.put("com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreenVM", imageSelectionProvider);
        k.a.a selectedImageListProvider = selectedImageListViewModelProvider;
        if (selectedImageListProvider == null) {
          selectedImageListProvider = new ViewModelFactoryProvider<>(3);
          selectedImageListViewModelProvider = selectedImageListProvider;
        }
        mapBuilder.a.put("com.draranor.image_compressor.screens.outputList.SelectedImageListScreenVM", selectedImageListProvider);
        k.a.a sharedProvider = sharedViewModelProvider;
        if (sharedProvider == null) {
          sharedProvider = new ViewModelFactoryProvider<>(4);
          sharedViewModelProvider = sharedProvider;
        }
        mapBuilder.a.put("com.draranor.image_compressor.SharedViewModel", sharedProvider);
        // Five entries are always put, so this always returns the unmodifiable map.
        return mapBuilder.a.size() != 0 ? Collections.unmodifiableMap(mapBuilder.a) : Collections.emptyMap();
      }

      @Override
      public void onActivityAvailable(MainActivity mainActivityParam) {
      }

      @Override
      public void inject(CompressActivity compressActivityParam) {
      }

      @Override
      public j.a.a.b.a.c d() {
        return new FragmentComponentBuilder();
      }

      @Override
      public Set<l0.b> a() {
        Activity currentActivity = activity;
        // The cast needs the application context to be an Application.
        Application applicationContext = (Application) AppComponent.this.appModule.a.getApplicationContext();
        d.f.d.u.e.z(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        Map map = getViewModelProviders();
        // The cast throws if the activity is not a ComponentActivity.
        ComponentActivity componentActivity = (ComponentActivity) currentActivity;
        Bundle extras;
        // A null intent gives null extras rather than a failure.
        if (currentActivity.getIntent() != null) {
          extras = currentActivity.getIntent().getExtras();
        } else {
          extras = null;
        }
        g0 savedStateFactory = new g0(applicationContext, componentActivity, extras);
        i.p.a.a viewModelFactory = new i.p.a.a(componentActivity, extras, savedStateFactory, map);
        d.f.d.u.e.z(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return Collections.singleton(viewModelFactory);
      }

      // Ids 0 to 4 follow the order of the view model map.
      public final class ViewModelFactoryProvider<T> implements k.a.a<T> {

        public final int providerId;

        public ViewModelFactoryProvider(int providerId) {
          this.providerId = providerId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (providerId) {
            case 0:
              return (T) new FolderListViewModelFactory(getHelperProvider(AppComponent.this));
            case 1:
              // The image picker needs both repositories; the other factories take one.
              return (T) new ImagePickerViewModelFactory(getRepositoryProvider(AppComponent.this), getHelperProvider(AppComponent.this));
            case 2:
              return (T) new ImageSelectionViewModelFactory(getRepositoryProvider(AppComponent.this));
            case 3:
              return (T) new SelectedImageListVMFactory(getHelperProvider(AppComponent.this));
            case 4:
              return (T) new SharedViewModelFactory(getRepositoryProvider(AppComponent.this));
            default:
              throw new AssertionError(providerId);
          }
        }
      }

      public final class FragmentComponentBuilder implements j.a.a.b.a.c {

        public Fragment fragment;

        public FragmentComponentBuilder() {
        }
      }

      public final class FragmentComponent extends FragmentInjectorBase {

        public final Fragment fragment;

        public FragmentComponent(Fragment fragmentParam) {

          this.fragment = fragmentParam;
        }

        @Override
        public void inject(FolderListFragmentDataBinding folderListFragmentDataBindingParam) {
        }

        @Override
        public void inject(ImagePicker imagePickerParam) {
        }

        @Override
        public void inject(ImageSelectionScreen imageSelectionScreenParam) {
        }

        @Override
        public void inject(SelectedImageListScreen selectedImageListScreenParam) {
        }

        @Override
        public void inject(EldaRoFragment eldaRoFragmentParam) {
        }

        /**
         * Same as the activity version, with the fragment and its bundle as owner and defaults.
         */
        @Override
        public Set<l0.b> c() {
          Fragment currentFragment = fragment;
          Application applicationContext = (Application) AppComponent.this.appModule.a.getApplicationContext();
          d.f.d.u.e.z(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
          // Uses the activity component's map, so fragment view models share the activity's cached
          // providers.
          Map map = ActivityComponent.this.getViewModelProviders();
          Bundle arguments = currentFragment.l_3;
          g0 savedStateFactory = new g0(applicationContext, currentFragment, arguments);
          i.p.a.a viewModelFactory = new i.p.a.a(currentFragment, arguments, savedStateFactory, map);
          d.f.d.u.e.z(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
          return Collections.singleton(viewModelFactory);
        }
      }
    }
  }

  public final class ServiceComponentBuilder implements j.a.a.b.a.d_2 {

    public Service service;

    public ServiceComponentBuilder() {
    }
  }

  public final class ServiceComponent extends ServiceInjectorBase {

    public ServiceComponent(Service serviceParam) {
    }

    @Override
    public void inject(ImageCompressorService imageCompressorServiceParam) {
      // Each service gets its own repository instance over the shared dao.
      imageCompressorServiceParam.repository = provideRepository(AppComponent.this);
    }

    @Override
    public void injectCompressorService(CompressorService compressorServiceParam) {
      compressorServiceParam.repository = provideRepository(AppComponent.this);
    }
  }
}
