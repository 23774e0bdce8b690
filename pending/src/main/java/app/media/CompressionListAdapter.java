package app.media;

import androidx.lifecycle.LiveData;

import app.compression.dao.CompressionDao;
import app.compression.dao.CompressionHistory;
import app.compression.dao.FinishedCompressionInfo;

import java.util.List;

/**
 * Exposes the DAO's success infos as items and sends inserts to the DAO.
 */
public final class CompressionListAdapter {

    public final CompressionDao dao;
    public final LiveData<List<FinishedCompressionInfo>> items;

    public final void insertItem(CompressionHistory item) {
        this.dao.updateCompressionModel(item);
    }

    public CompressionListAdapter(CompressionDao dao) {
        super();
        this.dao = dao;
        dao.getCompressionModelsLive();
        this.dao.getImageFiles();
        this.dao.getLatestSuccessInfos();
        this.dao.getSuccessInfoHistory();
        // items is the LiveData from getSuccessInfos, fixed at construction.
        this.items = this.dao.getSuccessInfos();
    }
}
