package app.jsengine;

import android.content.Context;

import app.call.ui.util.Preconditions;
import app.client.JsTimeSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Builds the JS engine state from injected collaborators; call() returns the state at once while
 * engine setup finishes asynchronously on the given executor.
 */
public final class JsEngineInitializer implements Callable {
    public final Context context;
    public final JsEngineConfig defaultConfig;
    public final JsEngineHandle defaultEngineHandle;
    public final JsErrorReporter defaultErrorReporter;
    public final Executor executor;
    public final JsMetricsRecorder jsPerformanceMetricsRecorder;
    public final JsResultCache jsResultCache;
    public final JsModuleLoader moduleLoader;
    public final JsTaskQueue taskQueue;
    public final JsTimeSource timeSource;

    public JsEngineInitializer(Context context, Executor executor, JsEngineConfig defaultConfig, JsModuleLoader moduleLoader, JsTimeSource timeSource, JsEngineHandle defaultEngineHandle, JsErrorReporter defaultErrorReporter, JsMetricsRecorder jsPerformanceMetricsRecorder, JsTaskQueue taskQueue, JsResultCache jsResultCache) {
        this.context = context;
        this.executor = executor;
        this.defaultConfig = defaultConfig;
        this.moduleLoader = moduleLoader;
        this.timeSource = timeSource;
        this.defaultEngineHandle = defaultEngineHandle;
        this.defaultErrorReporter = defaultErrorReporter;
        this.jsPerformanceMetricsRecorder = jsPerformanceMetricsRecorder;
        this.taskQueue = taskQueue;
        this.jsResultCache = jsResultCache;
    }

    // Creates the engine state and starts its asynchronous initialization chain.
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        JsEngineInitState state = new JsEngineInitState(this);
        // Holding the state's lock while assigning engineFuture keeps other code synchronized on
        // the state from seeing it before the future is set.
        synchronized (state) {
            Context context = state.context;
            JsModuleLoader moduleLoader = state.moduleLoader;
            JsConfigFlag<String> flag = JsConfigKeys.ENGINE_INIT_FLAG;
            // The flag is read once here, so a later flag change does not affect this
            // initialization.
            String flagValue = Config.instance.flags.get(flag);
            JsEngineConfig engineConfig = state.engineConfig;
            JsTimeSource timeSource = state.timeSource;
            // The init step runs on JsExecutors.DEFAULT after an immediate null future; the finish
            // step runs on the state's executor. Failures are only logged under the given tag, not
            // thrown from call().
            Preconditions.attachFailureLogger(state.engineFuture = JsFutures.transformAsync(JsFutures.transform(JsFutures.immediate(null), new JsEngineInitStep(context, engineConfig, moduleLoader, timeSource, flagValue), JsExecutors.DEFAULT), new JsEngineFinishStep(state), state.executor),
                    "NativeJavascriptExecutor.initializeEngine");
        }
        return state;
    }
}
