package app.databinding;

import com.draranor.image_compressor.SharedViewModel;

import app.image.compressor.data.CompressionListAdapter;

import i.p.a.b;
import i.s.f0;
import i.s.j0;

import k.a.a;

public final class SharedViewModelFactory implements b {
    public final a<CompressionListAdapter> repositoryProvider;

    public SharedViewModelFactory(a<CompressionListAdapter> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    // Builds the shared view model from the injected provider's current instance.
    @Override
    public j0 a(f0 handle) {
        return new SharedViewModel(this.repositoryProvider.get());
    }
}
