package app.jsengine;

/**
 * Holds the single shared JsEngineFactory, created when this class loads.
 */
public final class JsEngineHolder {
    public static final JsEngineFactory INSTANCE = new JsEngineFactory();
}
