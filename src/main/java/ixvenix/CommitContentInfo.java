/*
 * Holds content committed by an input method behind the ContentInfoImpl interface, so callers read
 * the URIs, description and platform object the same way on every API level. On API 25 and later,
 * the first constructor picks ApiContentInfo, which wraps a platform InputContentInfo. Below that
 * it picks LegacyContentInfo, which only stores the three values. The second constructor adopts an
 * ApiContentInfo already built around an existing platform object.
 */
package ixvenix;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentInfo {

    /**
     * Chosen once at construction and never replaced.
     */
    public final CommitContentInfo.ContentInfoImpl impl;

    public CommitContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            impl = new CommitContentInfo.ApiContentInfo(contentUri, description, linkUri);
        } else {
            impl = new CommitContentInfo.LegacyContentInfo(contentUri, description, linkUri);
        }
    }

    public CommitContentInfo(CommitContentInfo.ApiContentInfo apiInfo) {
        impl = apiInfo;
    }

    public static final class ApiContentInfo implements CommitContentInfo.ContentInfoImpl {

        public final InputContentInfo info;


        /**
         * Casts its argument, so anything other than an InputContentInfo fails here with
         * ClassCastException.
         */
        public ApiContentInfo(Object contentInfo) {
            this.info = (InputContentInfo) contentInfo;
        }

        public ApiContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public final ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public final Object getInfoObject() {
            return info;
        }

        @Override
        public final Uri getContentUri() {
            return info.getContentUri();
        }

        /**
         * Delegates to the platform object's requestPermission, which asks for read access to the
         * content URI.
         */
        @Override
        public final void requestPermission() {
            info.requestPermission();
        }

        @Override
        public final Uri getLinkUri() {
            return info.getLinkUri();
        }

    }

    public interface ContentInfoImpl {
        ClipDescription getDescription();

        Object getInfoObject();

        Uri getContentUri();

        void requestPermission();

        Uri getLinkUri();
    }

    public static final class LegacyContentInfo implements CommitContentInfo.ContentInfoImpl {

        public final Uri contentUri;

        public final ClipDescription description;

        public final Uri linkUri;


        public LegacyContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }


        @Override
        public final ClipDescription getDescription() {
            return description;
        }

        /**
         * No platform object exists on this path, so this returns null and requestPermission below
         * does nothing.
         */
        @Override
        public final Object getInfoObject() {
            return null;
        }

        @Override
        public final Uri getContentUri() {
            return contentUri;
        }

        @Override
        public final void requestPermission() {
        }

        @Override
        public final Uri getLinkUri() {
            return linkUri;
        }

    }
}
