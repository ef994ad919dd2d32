/*
 * Builds an explicit Intent step by step. Each Builder method changes one shared Intent and
 * returns the same Builder, so calls chain, and toIntent hands out that Intent.
 */
package com.zg.newpoem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class Intents {

    /**
     * Builds an explicit Intent: setClass picks the screen, every add puts one extra.
     */
    public static class Builder {
        /**
         * Each Builder has one Intent, and toIntent returns this same object. Calls made on the
         * Builder after toIntent still change the Intent already returned.
         */
        private Intent mIntent = new Intent();

        public Builder setClass(Context context, Class<?> cls) {
            mIntent.setClass(context, cls);
            return this;
        }

        public Builder add(String key, String value) {
            mIntent.putExtra(key, value);
            return this;
        }

        public Builder add(String key, int value) {
            mIntent.putExtra(key, value);
            return this;
        }

        public Builder add(String key, boolean value) {
            mIntent.putExtra(key, value);
            return this;
        }

        public Builder add(String key, Serializable value) {
            mIntent.putExtra(key, value);
            return this;
        }

        public Builder add(Bundle extras) {
            mIntent.putExtras(extras);
            return this;
        }

        public Intent toIntent() {
            return mIntent;
        }
    }
}
