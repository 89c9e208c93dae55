package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Hand-on for com.bumptech.glide.Glide under the renamed name the recovered code calls:
 * {@code e(context)} is Glide.with(context); {@code b(context)} is Glide.get(context)'s
 * RequestManagerRetriever, whose {@code b(context)} is get(context). The RequestManager they give is
 * held by {@link Manager}, whose {@code n(url)} is load(url).
 */
public final class b_2 {
    private b_2() {
    }

    public static Manager e(Context context) {
        return new Manager(Glide.with(context));
    }

    public static Retriever b(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** Hand-on for RequestManagerRetriever. */
    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public Manager b(Context context) {
            return new Manager(retriever.get(context));
        }
    }

    /** Hand-on for RequestManager. */
    public static final class Manager {
        private final RequestManager manager;

        Manager(RequestManager manager) {
            this.manager = manager;
        }

        public j_2 n(String url) {
            return new j_2(manager.load(url));
        }
    }
}
