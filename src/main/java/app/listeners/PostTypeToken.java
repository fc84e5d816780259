package app.listeners;

import com.google.gson.reflect.TypeToken;

import app.models.PostResponse;

import java.lang.reflect.Type;

/**
 * The type Gson reads a post's answer into.
 */
public class PostTypeToken extends TypeToken<PostResponse> {
    public final Type b;

    // The observer is only the enclosing instance of the place that asks for the type.
    public PostTypeToken(g.c.z.a<e.d.f.r> observer) {
        b = getType();
    }
}
