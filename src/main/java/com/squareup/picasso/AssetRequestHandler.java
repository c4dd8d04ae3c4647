package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

public final class AssetRequestHandler extends RequestHandler {
  private static final String ANDROID_ASSET = "android_asset";
  private static final int ASSET_PREFIX_LENGTH = (ContentResolver.SCHEME_FILE + ":///" +
      ANDROID_ASSET +
      "/").length();

  public final Context context;
  public AssetManager assetManager;
  public final Object lock = new Object();

  public AssetRequestHandler(Context context) {
    this.context = context;
  }

  /**
   * Accepts a URI only when its scheme is file and its first path segment is android_asset; the
   * empty-segment check keeps get(0) from failing on a bare file URI.
   */
  @Override public final boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    return (ContentResolver.SCHEME_FILE.equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty() && ANDROID_ASSET.equals(uri.getPathSegments().get(0)));
  }

  @Override public final RequestHandler.Result load(Request request, int networkPolicy)
      throws IOException {
    // The AssetManager is fetched from the context on first load and reused after that, with the
    // lock held while it is set.
    if (assetManager == null) {
      synchronized (lock) {
        if (assetManager == null) {
          assetManager = context.getAssets();
        }
      }
    }

    String filePath = request.uri.toString().substring(ASSET_PREFIX_LENGTH);
    Source source = Okio.source(assetManager.open(filePath));
    return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
  }
}
