// Stand-in for the XUI UI library's MaterialSimpleListItem, written from the app's calls
// (obfuscated member names as called).
package com.xuexiang.xui.widget.dialog.materialdialog.simplelist;

import android.content.Context;

public class MaterialSimpleListItem {

    final CharSequence content;
    private final long id;
    private final Object tag;

    private MaterialSimpleListItem(Builder builder) {
        this.content = builder.content;
        this.id = builder.id;
        this.tag = builder.tag;
    }

    /** Id. */
    public long e() {
        return id;
    }

    /** Tag. */
    public Object f() {
        return tag;
    }

    public static class Builder {
        private CharSequence content;
        private long id;
        private Object tag;

        public Builder(Context context) {
        }

        /** Content text. */
        public Builder b(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Tag. */
        public Builder e(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Id. */
        public Builder d(long id) {
            this.id = id;
            return this;
        }

        /** Builds the item. */
        public MaterialSimpleListItem a() {
            return new MaterialSimpleListItem(this);
        }
    }
}
