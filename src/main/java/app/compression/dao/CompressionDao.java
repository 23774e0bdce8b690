package app.compression.dao;

import androidx.lifecycle.LiveData;

import app.gallery.ImageItem;

import java.util.List;

/**
 * Data access for compression rows, finished-result rows and image items. getAll returns a
 * plain List, while the other getters return LiveData for observers.
 */
public interface CompressionDao {
    void insertCompressionModels(CompressionHistory... models);

    void insert(FinishedCompressionInfo info);

    void clearCompressionModels();

    void clearSuccessInfos();

    void clearSelectedFiles();

    List<CompressionHistory> getAll();

    LiveData<List<CompressionHistory>> getCompressionModelsLive();

    void updateCompressionModel(CompressionHistory model);

    void insertImageFiles(ImageItem... images);

    void replaceSelectedFiles(ImageItem... images);

    LiveData<List<ImageItem>> getImageFiles();

    LiveData<List<FinishedCompressionInfo>> getLatestSuccessInfos();

    LiveData<List<FinishedCompressionInfo>> getSuccessInfoHistory();

    LiveData<List<FinishedCompressionInfo>> getSuccessInfos();

    List<FinishedCompressionInfo> getFinishedInfos();
}
