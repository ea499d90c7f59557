/*
 * Glide model loader that turns a GlideUrl into LoadData backed by an HttpUrlFetcher. Factory owns
 * one ModelCache, which is shared by every loader it builds. buildLoadData swaps each incoming URL
 * for the equal one already cached, or stores it on first sight. It then creates the fetcher with
 * the TIMEOUT option.
 */
package com.belretec.messenger.core;

import java.io.InputStream;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final ModelCache<GlideUrl, GlideUrl> modelCache;
    /**
     * Timeout read in buildLoadData and handed to HttpUrlFetcher; it is 2500 when the caller sets
     * none.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Cache of up to 500 URLs, shared by every loader this factory builds.
         */
        private final ModelCache<GlideUrl, GlideUrl> urlCache = new ModelCache<>(500L);

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(this.urlCache);
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public boolean handles(GlideUrl url) {
        // Every GlideUrl is accepted.
        return true;
    }

    public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        ModelCache<GlideUrl, GlideUrl> modelCache = this.modelCache;
        GlideUrl url = model;
        // A null cache skips reuse, and the model is used as given.
        if (modelCache != null) {
            // Width and height are fixed at 0, so the cache key depends on the URL alone.
            GlideUrl cached = this.modelCache.get(model, 0, 0);
            if (cached == null) {
                this.modelCache.put(model, 0, 0, model);
            } else {
                // The cached equal instance is reused, so repeated loads of one address share a
                // single GlideUrl object.
                url = cached;
            }
        }
        // If TIMEOUT is unset, options.get falls back to its default, so intValue always has a
        // value.
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, options.get(TIMEOUT).intValue()));
    }
}
