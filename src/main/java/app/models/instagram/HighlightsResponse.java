package app.models.instagram;

/**
 * The highlights answer. Only an observer's type: nothing requests highlights.
 */
public class HighlightsResponse {
}
