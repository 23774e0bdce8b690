/*
 * Holds the application-wide dependency graph: one application context module plus a lazily
 * created database and compression dao that every repository built here shares. Nested builders
 * create the retained, activity, fragment and service components as inner classes, so each can
 * reach the outer cached state through AppComponent.this. Activity and fragment components turn a
 * map of view model class names to factory providers into a single Hilt view model factory.
 * Service components set a fresh repository on two service types. Each builder's activity,
 * fragment or service setter must be called before build, or build fails its requirement check.
 */
package app.databinding;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.compression.dao.CompressionDao;
import app.media.CompressionRepository;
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
import com.draranor.image_compressor.screens.folderListFragment.FolderListScreen;
import com.draranor.image_compressor.screens.imagePicker.ImagePicker;
import com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreen;
import com.draranor.image_compressor.screens.outputList.SelectedImageListScreen;
import com.draranor.image_compressor.screens.eldaRo.EldaRoFragment;
import com.draranor.image_compressor.service.CompressorService;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class AppComponent extends ApplicationInjectorBase {

  /**
   * Source of the application context for the database, the media repository and both view model
   * factory methods.
   */
  public final ApplicationContextModule appModule;

  /**
   * Stays a MemoizedSentinel until provideDatabase stores the database; volatile so a thread that
   * sees the stored value also sees it fully built.
   */
  public volatile Object appDatabase = new MemoizedSentinel();

  /**
   * Null until getMediaRepositoryProvider first runs, then holds the id 0 provider for reuse.
   */
  public volatile Provider<MediaRepository> mediaRepositoryProvider;

  /**
   * Same sentinel scheme as appDatabase, filled on the first provideRepository call.
   */
  public volatile Object dao = new MemoizedSentinel();

  public volatile Provider<CompressionRepository> compressionRepositoryProvider;

  public AppComponent(ApplicationContextModule appModuleParam) {

    this.appModule = appModuleParam;
  }

  // Creates the database once; the sentinel marks it as not yet created.
  public final AppDatabase provideDatabase() {
    // Reads the volatile field once into a local, so the fast path after creation costs a single
    // read and no lock.
    Object localInstance = appDatabase;
    if (localInstance instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself, which every thread that found the field unset shares.
      synchronized (localInstance) {
        // Re-read under the lock: another thread may have stored the database while this one
        // waited, and it must not be created twice.
        localInstance = appDatabase;
        if (localInstance instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
          Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
          localInstance = AppDatabase.Companion.getInstance(context);
          Preconditions.checkNotNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          // Fails if a nested call made during creation already stored a different instance.
          DoubleCheck.reentrantCheck(appDatabase, localInstance);
          // The field is written only after both null checks pass, so readers see either the
          // sentinel or a non-null database.
          appDatabase = localInstance;
        }
      }
    }
    return (AppDatabase) localInstance;
  }

  // The dao is created once; a new repository wraps it on every call.
  public static CompressionRepository provideRepository(AppComponent component) {
    // Same double-checked pattern as provideDatabase, but guarding the dao.
    Object localInstance = component.dao;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = component.dao;
        if (localInstance instanceof MemoizedSentinel) {
          // Takes the database lock while still holding the dao lock, so a first call may create
          // both, in the order dao lock then database lock.
          AppDatabase database = component.provideDatabase();
          localInstance = database.compressionDao();
          Preconditions.checkNotNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(component.dao, localInstance);
          component.dao = localInstance;
        }
      }
    }
    CompressionDao compressionDao = (CompressionDao) localInstance;
    // Each call builds a new repository, so two services injected separately hold distinct
    // repositories over the same dao.
    CompressionRepository repository = new CompressionRepository(compressionDao);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @SuppressWarnings("unchecked")
  public static Provider getMediaRepositoryProvider(AppComponent component) {
    // Created on first call and reused afterward; the provider caches nothing itself, so each get
    // builds a new MediaRepository.
    Provider localInstance = component.mediaRepositoryProvider;
    if (localInstance == null) {
      localInstance = component.new InstanceProvider<>(0);
      component.mediaRepositoryProvider = localInstance;
    }
    return localInstance;
  }

  @SuppressWarnings("unchecked")
  public static Provider getCompressionRepositoryProvider(AppComponent component) {
    // Id 1 makes each get go through provideRepository, which reuses the cached dao.
    Provider localInstance = component.compressionRepositoryProvider;
    if (localInstance == null) {
      localInstance = component.new InstanceProvider<>(1);
      component.compressionRepositoryProvider = localInstance;
    }
    return localInstance;
  }

  /**
   * Sets nothing on the application.
   */
  @Override
  public void injectApplication(CustomApplication customApplication) {
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // A new builder per call; its service must be set before build.
    return new AppServiceComponentBuilder();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The retained builder needs no inputs, so build can be called at once.
    return new RetainedComponentBuilder();
  }


  public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {

    public RetainedComponentBuilder() {
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build returns a separate retained component; none is cached here.
      return new ActivityRetainedComponent();
    }
  }

  // Id 0 provides the media repository, id 1 the compression repository.
  public final class InstanceProvider<T> implements Provider<T> {

    /**
     * Chooses the branch taken in get; the two getters above pass only 0 and 1.
     */
    public final int providerId;

    public InstanceProvider(int providerId) {
      this.providerId = providerId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (providerId) {
        case 0:
          // No caching on this branch: each get resolves the context and builds a new
          // MediaRepository.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule);
          Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
          MediaRepository mediaRepository = new MediaRepository(context);
          Preconditions.checkNotNull(mediaRepository, "Cannot return null from a non-@Nullable @Provides method");
          return (T) mediaRepository;
        case 1:
          // Delegating here keeps all compression repositories on the one shared dao.
          return (T) provideRepository(AppComponent.this);
        default:
          // Any other id throws an AssertionError carrying that id.
          throw new AssertionError(providerId);
      }
    }
  }

  /**
   * Holds no state; it exists to hand out activity component builders.
   */
  public final class ActivityRetainedComponent extends ActivityRetainedInjectorBase {

    public ActivityRetainedComponent() {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new AppActivityComponentBuilder();
    }

    public final class AppActivityComponentBuilder implements ActivityComponentBuilder {

      /**
       * Null until activity is called; build rejects a missing value.
       */
      public Activity activity;

      public AppActivityComponentBuilder() {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activityParam) {
        // Rejects a null activity when set rather than later at build.
        this.activity = Preconditions.checkNotNull(activityParam);
        return this;
      }

      @Override
      public ActivityComponent build() {
        // Fails when activity was never set, so an ActivityComponent always has an activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponent(activity);
      }
    }

    public final class ActivityComponent extends ActivityInjectorBase {

      /**
       * Read by getActivityViewModelFactory for its intent extras and as the saved-state owner.
       */
      public final Activity activity;

      /**
       * These five provider fields stay null until getViewModelProviders first runs, then are
       * reused by later calls on the same activity component.
       */
      public volatile Provider<FolderListViewModelFactory> folderListViewModelProvider;

      public volatile Provider<ImagePickerViewModelFactory> imagePickerViewModelProvider;

      public volatile Provider<ImageSelectionViewModelFactory> imageSelectionViewModelProvider;

      public volatile Provider<SelectedImageListVMFactory> selectedImageListViewModelProvider;

      public volatile Provider<SharedViewModelFactory> sharedViewModelProvider;

      public ActivityComponent(Activity activityParam) {

        this.activity = activityParam;
      }

      // Maps each view model class name to the provider of its factory.
      @SuppressWarnings("unchecked")
      public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelProviders() {
        // Sized for the five entries added below.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(5);
        Provider folderListProvider = folderListViewModelProvider;
        if (folderListProvider == null) {
          folderListProvider = new ViewModelFactoryProvider<>(0);
          folderListViewModelProvider = folderListProvider;
        }
        // Keys are plain class-name strings, so moving or renaming a view model class means
        // changing its key here too.
        mapBuilder.put("com.draranor.image_compressor.screens.folderListFragment.FolderListViewModel", folderListProvider);
        Provider imagePickerProvider = imagePickerViewModelProvider;
        if (imagePickerProvider == null) {
          imagePickerProvider = new ViewModelFactoryProvider<>(1);
          imagePickerViewModelProvider = imagePickerProvider;
        }
        mapBuilder.put("com.draranor.image_compressor.screens.imagePicker.ImagePickerViewModel", imagePickerProvider);
        Provider imageSelectionProvider = imageSelectionViewModelProvider;
        if (imageSelectionProvider == null) {
          imageSelectionProvider = new ViewModelFactoryProvider<>(2);
          imageSelectionViewModelProvider = imageSelectionProvider;
        }
        // Example: this key maps to the id 2 provider, whose get returns an
        // ImageSelectionViewModelFactory.
        mapBuilder.put("com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreenVM", imageSelectionProvider);
        Provider selectedImageListProvider = selectedImageListViewModelProvider;
        if (selectedImageListProvider == null) {
          selectedImageListProvider = new ViewModelFactoryProvider<>(3);
          selectedImageListViewModelProvider = selectedImageListProvider;
        }
        mapBuilder.put("com.draranor.image_compressor.screens.outputList.SelectedImageListScreenVM", selectedImageListProvider);
        Provider sharedProvider = sharedViewModelProvider;
        if (sharedProvider == null) {
          sharedProvider = new ViewModelFactoryProvider<>(4);
          sharedViewModelProvider = sharedProvider;
        }
        mapBuilder.put("com.draranor.image_compressor.SharedViewModel", sharedProvider);
        // A new map is built on each call, though the providers inside it are reused.
        return mapBuilder.build();
      }

      /**
       * Sets nothing on the main activity.
       */
      @Override
      public void injectMainActivity(MainActivity mainActivityParam) {
      }

      /**
       * Sets nothing on the compress activity.
       */
      @Override
      public void inject(CompressActivity compressActivityParam) {
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new AppFragmentComponentBuilder();
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        Activity currentActivity = activity;
        // Takes the application context from the module and casts it to Application, which the
        // saved-state factory needs.
        Application applicationContext = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule).getApplicationContext();
        Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        Map map = getViewModelProviders();
        // Requires the injected activity to be a ComponentActivity; any other activity fails this
        // cast.
        ComponentActivity componentActivity = (ComponentActivity) currentActivity;
        Bundle extras;
        // An activity without an intent gets null extras instead of failing; getExtras itself may
        // also return null.
        if (currentActivity.getIntent() != null) {
          extras = currentActivity.getIntent().getExtras();
        } else {
          extras = null;
        }
        SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, componentActivity, extras);
        // Combines the saved-state factory with the name-to-provider map into the one factory this
        // component returns.
        HiltViewModelFactory viewModelFactory = new HiltViewModelFactory(componentActivity, extras, savedStateFactory, map);
        Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        // Returned as a one-element set.
        return Collections.singleton(viewModelFactory);
      }

      // Ids 0 to 4 follow the order of the view model map.
      public final class ViewModelFactoryProvider<T> implements Provider<T> {

        /**
         * Chooses the factory built in get, matching the order of the map entries.
         */
        public final int providerId;

        public ViewModelFactoryProvider(int providerId) {
          this.providerId = providerId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (providerId) {
            case 0:
              // Each get builds a new factory but passes repository providers, not repositories,
              // so repositories are created when the factory asks for them.
              return (T) new FolderListViewModelFactory(getMediaRepositoryProvider(AppComponent.this));
            case 1:
              // Example: id 1 yields an ImagePickerViewModelFactory holding both the compression
              // provider (id 1 of InstanceProvider) and the media provider (id 0).
              return (T) new ImagePickerViewModelFactory(getCompressionRepositoryProvider(AppComponent.this), getMediaRepositoryProvider(AppComponent.this));
            case 2:
              return (T) new ImageSelectionViewModelFactory(getCompressionRepositoryProvider(AppComponent.this));
            case 3:
              return (T) new SelectedImageListVMFactory(getMediaRepositoryProvider(AppComponent.this));
            case 4:
              return (T) new SharedViewModelFactory(getCompressionRepositoryProvider(AppComponent.this));
            default:
              // Ids outside 0 to 4 throw an AssertionError carrying the id.
              throw new AssertionError(providerId);
          }
        }
      }

      public final class AppFragmentComponentBuilder implements FragmentComponentBuilder {

        /**
         * Null until fragment is called; build rejects a missing value.
         */
        public Fragment fragment;

        public AppFragmentComponentBuilder() {
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragmentParam) {
          // Rejects a null fragment when set.
          this.fragment = Preconditions.checkNotNull(fragmentParam);
          return this;
        }

        @Override
        public FragmentComponent build() {
          // Fails when fragment was never set.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponent(fragment);
        }
      }

      public final class FragmentComponent extends FragmentInjectorBase {

        /**
         * Read by getFragmentViewModelFactory for its arguments and as the saved-state owner.
         */
        public final Fragment fragment;

        public FragmentComponent(Fragment fragmentParam) {

          this.fragment = fragmentParam;
        }

        /**
         * This and the other four inject methods below set no fields on their screens.
         */
        @Override
        public void inject(FolderListScreen folderListScreenParam) {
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

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          Fragment currentFragment = fragment;
          // Same application context lookup and cast as the activity version.
          Application applicationContext = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule).getApplicationContext();
          Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
          // Uses the enclosing activity component's map, so a fragment shares that activity's
          // factory providers.
          Map map = ActivityComponent.this.getViewModelProviders();
          // The fragment's arguments take the role the intent extras play for the activity; they
          // may be null.
          Bundle arguments = currentFragment.getArguments();
          SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, currentFragment, arguments);
          HiltViewModelFactory viewModelFactory = new HiltViewModelFactory(currentFragment, arguments, savedStateFactory, map);
          Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
          // Returned as a one-element set, like the activity version.
          return Collections.singleton(viewModelFactory);
        }
      }
    }
  }

  public final class AppServiceComponentBuilder implements ServiceComponentBuilder {

    /**
     * Null until service is called; build rejects a missing value.
     */
    public Service service;

    public AppServiceComponentBuilder() {
    }

    @Override
    public ServiceComponentBuilder service(Service serviceParam) {
      // Rejects a null service when set.
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Fails when service was never set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponent(service);
    }
  }

  public final class ServiceComponent extends ServiceInjectorBase {

    public ServiceComponent(Service serviceParam) {
    }

    @Override
    public void inject(ImageCompressorService imageCompressorServiceParam) {
      // Assigns a newly built repository on each injection; it shares the cached dao with every
      // other repository.
      imageCompressorServiceParam.repository = provideRepository(AppComponent.this);
    }

    @Override
    public void injectCompressorService(CompressorService compressorServiceParam) {
      // Same as the other service: a fresh repository over the shared dao.
      compressorServiceParam.repository = provideRepository(AppComponent.this);
    }
  }
}
