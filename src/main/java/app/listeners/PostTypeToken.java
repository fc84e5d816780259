package app.listeners;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import app.models.PostResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * The type Gson reads a post's answer into.
 */
public class PostTypeToken extends TypeToken<PostResponse> {
    // The observer is only the enclosing instance of the place that asks for the type.
    public PostTypeToken(DisposableObserver<JsonElement> observer) {
    }
}
