package app.outputlist;

import com.draranor.image_compressor.screens.outputList.SelectedImageListScreenVM;

import app.media.MediaRepository;
import i.s.f0;
import i.s.j0;

public final class SelectedImageListVMFactory implements i.p.a.b {
    @Override
    public j0 a(f0 savedStateHandle) {
        // savedStateHandle is ignored; each call takes whatever the provider returns at that
        // moment.
        return new SelectedImageListScreenVM(repositoryProvider.get());
    }

    public final k.a.a<MediaRepository> repositoryProvider;


    public SelectedImageListVMFactory(k.a.a<MediaRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
