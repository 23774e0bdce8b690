/*
 * Thin layer over CompressionDao, where update and insertItems each forward to a single DAO call.
 */
package app.media;

import androidx.lifecycle.LiveData;

import app.compression.dao.CompressionDao;
import app.compression.dao.CompressionHistory;
import app.compression.dao.FinishedCompressionInfo;
import app.gallery.ImageItem;

import java.util.List;

/**
 * Exposes the DAO's success infos as items and sends updates and inserts to the DAO.
 */
public final class CompressionRepository {

    public final CompressionDao dao;
    public final LiveData<List<FinishedCompressionInfo>> items;

    public final void update(CompressionHistory item) {
        this.dao.updateCompressionModel(item);
    }

    public final void insertItems(ImageItem... items) {
        this.dao.replaceSelectedFiles(items);
    }

    public CompressionRepository(CompressionDao dao) {
        super();
        this.dao = dao;
        // Four DAO getters are called here and their results are not kept. Only getSuccessInfos is
        // stored, as items.
        dao.getCompressionModelsLive();
        this.dao.getImageFiles();
        this.dao.getLatestSuccessInfos();
        this.dao.getSuccessInfoHistory();
        this.items = this.dao.getSuccessInfos();
    }
}
