/*
 * Delivers a finished compression result to a subclass, either as a File or as a URI string.
 */
package app.callback;

import app.compression.dao.CompressionHistory;

import java.io.File;

public abstract class CompressionCallback {
    public abstract void onResultFile(CompressionHistory compressionModel, File file);
    public abstract void onResultUri(CompressionHistory compressionModel, String uri);
}
