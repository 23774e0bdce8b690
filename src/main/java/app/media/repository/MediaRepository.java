/*
 * Contract for loading device media: image, video, folder and album lists come back wrapped in a
 * Result built from a MediaQuery, while single images, videos and albums are fetched directly by
 * Uri.
 */
package app.media.repository;

import android.net.Uri;

import app.media.model.AudioModel;
import app.media.model.FolderModel;
import app.media.model.ImageModel;
import app.media.model.MediaQuery;
import app.media.model.VideoModel;
import app.media.result.Result;

import java.util.List;

public interface MediaRepository {

   Result<List<ImageModel>> getImages(MediaQuery mediaQuery);

   ImageModel getImage(Uri uri);

   Result<List<VideoModel>> getVideos(MediaQuery mediaQuery);

   VideoModel getVideo(Uri uri);

   Result<List<FolderModel>> getFolders(MediaQuery mediaQuery);

   Result<List<AudioModel>> getAlbums(MediaQuery mediaQuery);

   AudioModel getAlbum(Uri uri);
}
