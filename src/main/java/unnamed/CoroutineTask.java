/*
 * Runs one of eight coroutine bodies chosen by caseId, all sharing this one SuspendLambda
 * subclass. invoke asks create for a fresh copy that carries the receiver and payload, or the
 * scope as receiver for cases 1 and 2, and then runs invokeSuspend on that copy with Unit as the
 * prior result. The bodies record a pending logout, replace a job held in an atomic slot, attach a
 * lifecycle observer, turn a reverse-link claim into a status, flag manual location for some
 * address errors, switch and load per-account settings, write or wipe an encrypted settings file,
 * and reset settings while a version is still current. Each body does all its work in one call and
 * returns its result directly, and any throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.privolix.android.MainActivity;
import com.privolix.android.R;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.SecretKey;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * One class holds eight coroutine bodies selected by caseId. create makes a fresh copy for a run,
 * and invokeSuspend executes the body.
 */
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invoke, create and invokeSuspend. Values 0 to 6 have their own cases,
     * and any other value runs the default body, which create tags as 7.
     */
    public final int caseId;
    /**
     * Not final because create sets it to the coroutine scope after construction in cases 1 and 2.
     * In the other cases it is the object the body acts on, copied from this instance into each
     * new one.
     */
    public Object receiver;
    /**
     * Second input of the body, passed unchanged into every copy that create makes. Its type
     * depends on caseId, for example a PendingLogout in case 0 or a SettingsVersion in the default
     * case.
     */
    public final Object payload;

    /**
     * For cases whose receiver is known up front. The other constructor leaves receiver for create
     * to set.
     */
    public CoroutineTask(Object receiver, Object payload, Continuation completion, int caseId) {
        // Arity 2 matches Function2, whose two arguments are the scope and the completion
        // continuation.
        super(2, completion);
        this.caseId = caseId;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * create uses this constructor for cases 1 and 2. receiver stays null until create assigns the
     * scope to it.
     */
    public CoroutineTask(Object payload, Continuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.payload = payload;
    }

    /**
     * Cases 0, 2 and 4 always return unit whatever invokeSuspend yields. The others pass its result
     * through.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        // These casts fix the call shape. o must be the CoroutineScope and o1 the Continuation, or
        // a ClassCastException is thrown before any body runs.
        CoroutineScope scope = (CoroutineScope) o;
        Continuation completion = (Continuation) o1;
        // Every branch runs a new copy from create rather than this instance, so this instance's
        // fields are only read, except receiver, which create sets on the copy.
        switch (caseId) {
            case 0: {
                ((CoroutineTask) create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((CoroutineTask) create(scope, completion)).invokeSuspend(unit);
            case 2: {
                ((CoroutineTask) create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            case 3:
                return ((CoroutineTask) create(scope, completion)).invokeSuspend(unit);
            case 4: {
                ((CoroutineTask) create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            case 5:
                return ((CoroutineTask) create(scope, completion)).invokeSuspend(unit);
            case 6:
                return ((CoroutineTask) create(scope, completion)).invokeSuspend(unit);
            default:
                return ((CoroutineTask) create(scope, completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int caseId = this.caseId;
        Object payload = this.payload;
        switch (caseId) {
            case 0:
                return new CoroutineTask((NativeAuthStore) this.receiver, (PendingLogout) payload, completion, 0);
            case 1: {
                CoroutineTask task = new CoroutineTask((JobHolder) payload, completion, 1);
                // value is the coroutine scope. Case 1 later starts the replacement job in it.
                task.receiver = value;
                return task;
            }
            case 2: {
                CoroutineTask task = new CoroutineTask((LifecycleCoroutineScopeImpl) payload, completion, 2);
                task.receiver = value;
                return task;
            }
            case 3:
                return new CoroutineTask((MainActivity) this.receiver, (TelegramLinkParams) payload, completion, 3);
            case 4:
                return new CoroutineTask((Context) this.receiver, (MutableState) payload, completion, 4);
            case 5:
                return new CoroutineTask((SettingsStore) this.receiver, (Credentials) payload, completion, 5);
            case 6:
                return new CoroutineTask((GuestApiKey) this.receiver, (SettingsFileStore) payload, completion, 6);
            default:
                return new CoroutineTask((SettingsStore) this.receiver, (SettingsVersion) payload, completion, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            switch (this.caseId) {
                case 0: {
                    ResultChecks.throwOnFailure(o);
                    ((NativeAuthStore) this.receiver).addPendingLogout((PendingLogout) this.payload);
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultChecks.throwOnFailure(o);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    JobHolder holder = (JobHolder) this.payload;
                    // Empties the slot before starting, so the new ScopeTask receives the old job,
                    // which may be null.
                    Job previous = (Job) holder.current.getAndSet(null);
                    AtomicReference current = holder.current;
                    // The new job is started before it is stored, so it may already be running
                    // when the slot is filled below.
                    Job job = WithContextHelper.start(scope, null, null, new ScopeTask(previous, holder, null, 10), 3);
                    boolean stored = false;
                    // Retry while the slot is still empty; give up once another job holds it
                    while (true) {
                        if (current.compareAndSet(null, job)) {
                            stored = true;
                        } else if (current.get() == null) {
                            continue;
                        }
                        // Example: if another caller stores its job between getAndSet and
                        // compareAndSet, the slot is non-null, the CAS fails and false is
                        // returned. This job keeps running but the holder does not keep it.
                        return stored;
                    }
                }
                case 2: {
                    ResultChecks.throwOnFailure(o);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    LifecycleCoroutineScopeImpl observer = (LifecycleCoroutineScopeImpl) this.payload;
                    LifecycleRegistry lifecycle = observer.lifecycle;
                    // The observer is added only when lifecycle.currentState is ordered at or after
                    // INITIALIZED. Otherwise the scope's job, if any, is cancelled.
                    if (lifecycle.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(observer);
                    } else {
                        // If the scope's context has no Job, nothing is cancelled and the body
                        // just returns.
                        Job job = scope.getCoroutineContext().get(Job.Key);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultChecks.throwOnFailure(o);
                    ReverseLoginStatus result;
                    try {
                        // true maps to REVOKED (stored), false to REVERSE_PENDING, and
                        // AuthStoreException to STORAGE_FAILED. Other exceptions propagate.
                        result = new NativeAuthStore(Objects.requireNonNull(((MainActivity) this.receiver).getApplicationContext()))
                                .claimReverseLink((TelegramLinkParams) this.payload) ? ReverseLoginStatus.REVOKED : ReverseLoginStatus.REVERSE_PENDING;
                    } catch (AuthStoreException e) {
                        result = ReverseLoginStatus.STORAGE_FAILED;
                    }
                    // requireNonNull turns a null application context into a NullPointerException,
                    // which propagates instead of becoming STORAGE_FAILED.
                    return result;
                }
                case 4: {
                    ResultChecks.throwOnFailure(o);
                    // Only the five listed address-error string ids set the flag. The state's
                    // value is compared by Integer equality, so a null or any other id leaves
                    // manual_location unchanged.
                    if (CollectionsKt.contains((Iterable) CollectionsKt.listOf(new Integer[]{new Integer(R.string.invalid_address),
                            new Integer(R.string.enter_address), new Integer(R.string.address_not_found),
                            new Integer(R.string.address_search_unavailable), new Integer(R.string.invalid_radius)}),
                            (Integer) ((MutableState) this.payload).getValue())) {
                        DoubleParser.setFlag((Context) this.receiver, "manual_location", true);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    ResultChecks.throwOnFailure(o);
                    SettingsStore store = (SettingsStore) this.receiver;
                    Credentials credentials = (Credentials) this.payload;
                    String baseUrl;
                    // A missing credentials object or a missing base URL falls back to a built-in
                    // default base URL, which then feeds settingsKey.
                    if (credentials == null || (baseUrl = credentials.baseUrl) == null) {
                        baseUrl = "https://api.service.example";
                    }
                    String accountId;
                    SubscriptionInfo subscription;
                    // A missing credentials object or subscription leaves accountId null, and
                    // settingsKey receives the null.
                    if (credentials != null && (subscription = credentials.subscription) != null) {
                        accountId = subscription.id;
                    } else {
                        accountId = null;
                    }
                    SettingsResult result;
                    // The store's monitor serialises this body with the default case, so counter
                    // increments and swaps of current never interleave between the two.
                    synchronized (store) {
                        String key = Awaiter.settingsKey(baseUrl, accountId);
                        // Pre-increments counter, so each call gets the next number, for example 1
                        // on the first call if counter starts at 0. current is replaced before any
                        // disk work, so a failure below still leaves the new version current.
                        SettingsVersion version = new SettingsVersion(key, store.counter += 1L);
                        SettingsVersion previous = store.current;
                        store.current = version;
                        try {
                            boolean committed;
                            if (previous != null) {
                                // Switching to the same key needs no cleanup. Nulling previous
                                // sends this path to committed = true.
                                if (previous.key.equals(key)) {
                                    previous = null;
                                }
                                if (previous != null) {
                                    // Keep the previous account's settings, without its points
                                    SharedPreferences oldPreferences = (SharedPreferences) store.source.invoke(previous.key);
                                    String oldJson = null;
                                    try {
                                        oldJson = oldPreferences.getString("settings", null);
                                    } catch (ClassCastException e) {
                                        // stored value is not a string
                                    }
                                    ClientSettings oldParsed = Awaiter.parseSettings(oldJson);
                                    ClientSettings oldSettings = oldParsed == null ? new ClientSettings() : oldParsed;
                                    // committed records whether the old account's stripped
                                    // settings were saved. A false commit makes the result's ok
                                    // flag false.
                                    committed = oldPreferences.edit().putString("settings", ClientSettings.copyWithoutPoints(oldSettings).toJson()).commit();
                                } else {
                                    committed = true;
                                }
                            } else {
                                committed = true;
                            }
                            SharedPreferences preferences = (SharedPreferences) store.source.invoke(key);
                            // If getString throws, json keeps this non-null placeholder. So when
                            // parsing it yields null, the stored value is removed like any other
                            // unparsable settings.
                            String json = "corrupt";
                            try {
                                json = preferences.getString("settings", null);
                            } catch (ClassCastException e) {
                                // stored value is not a string; treated as corrupt
                            }
                            // A null json, meaning nothing stored, or a json that parses keeps ok
                            // equal to committed. A json that fails to parse removes the key, and
                            // then ok needs both commits to succeed. Example: unparsable json plus
                            // a removal commit that returns false gives ok false with default
                            // ClientSettings.
                            ClientSettings parsed = Awaiter.parseSettings(json);
                            // Drop stored settings that cannot be parsed
                            boolean ok = json != null && parsed == null
                                    ? preferences.edit().remove("settings").commit() && committed
                                    : committed;
                            result = new SettingsResult(version, parsed == null ? new ClientSettings() : parsed, ok);
                        } catch (Exception e) {
                            // Any exception after current was replaced still returns the new
                            // version, with default settings and ok false.
                            result = new SettingsResult(version, new ClientSettings(), false);
                        }
                    }
                    return result;
                }
                case 6: {
                    ResultChecks.throwOnFailure(o);
                    GuestApiKey settingsPayload = (GuestApiKey) this.receiver;
                    SettingsFileStore fileStore = (SettingsFileStore) this.payload;
                    // A non-null key means write: encrypt it and replace the settings file. A null
                    // key skips to the wipe below, which deletes both files and clears the key.
                    if (settingsPayload != null) {
                        synchronized (SettingsFileStore.LOCK) {
                            try {
                                // A directory that is missing and cannot be created ends the
                                // write. The catch below then deletes the temp file and throws a
                                // fresh TokenException.
                                if (!fileStore.directory.isDirectory() && !fileStore.directory.mkdirs()) {
                                    throw new TokenException();
                                }
                                // From here to the move, any failure in encryption, writing, sync
                                // or the move itself lands in the catch below. The catch deletes
                                // the temp file and throws a new TokenException, which does not
                                // carry the original cause.
                                String encrypted = AppHelpers.encryptPayload(settingsPayload, (SecretKey) fileStore.keyProvider.invoke(Boolean.TRUE));
                                // Write to a temporary file first, then move it over the settings file atomically
                                FileOutputStream stream = new FileOutputStream(fileStore.tempFile);
                                try {
                                    byte[] bytes = encrypted.getBytes(Charsets.UTF_8);
                                    stream.write(bytes);
                                    // sync forces the bytes to the device before the rename, so
                                    // the moved file is complete on disk.
                                    stream.getFD().sync();
                                } catch (Throwable t) {
                                    // closeFinally closes the stream and keeps t as the primary
                                    // exception. The rethrow then reaches the outer catch.
                                    CloseableKt.closeFinally(stream, t);
                                    throw t;
                                }
                                stream.close();
                                // On success the body returns the Path from Files.move, not Unit.
                                // With ATOMIC_MOVE, move throws if the filesystem cannot rename
                                // atomically, and that throw is handled by the catch below.
                                return Files.move(fileStore.tempFile.toPath(), fileStore.file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                                        StandardCopyOption.ATOMIC_MOVE);
                            } catch (Exception e) {
                                fileStore.tempFile.delete();
                                throw new TokenException();
                            }
                        }
                    }
                    synchronized (SettingsFileStore.LOCK) {
                        // fileFailed is true only when the file exists and deleting it fails. A
                        // missing file counts as success.
                        boolean fileFailed = fileStore.file.exists() && !fileStore.file.delete();
                        // Combines both deletion results: true if the temp file could not be
                        // deleted, otherwise whatever fileFailed was. Example: the file is deleted
                        // but the temp deletion fails, which gives true.
                        boolean tempFailed = fileStore.tempFile.exists() && !fileStore.tempFile.delete() ? true : fileFailed;
                        boolean failed = true;
                        // failed starts true, so an exception from keyCleaner forces
                        // TokenException even when both deletions succeeded. Otherwise failed
                        // takes the combined deletion result.
                        try {
                            fileStore.keyCleaner.invoke();
                            failed = tempFailed;
                        } catch (Exception e) {
                            // key removal failed; reported below
                        }
                        if (failed) {
                            throw new TokenException();
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ResultChecks.throwOnFailure(o);
                    SettingsStore store = (SettingsStore) this.receiver;
                    SettingsVersion expected = (SettingsVersion) this.payload;
                    SettingsResult result = null;
                    synchronized (store) {
                        // Acts only if expected still equals the store's current version. If case
                        // 5 or another reset has issued a newer version since, nothing is written
                        // and null is returned.
                        if (expected.equals(store.current)) {
                            SettingsVersion version = new SettingsVersion(expected.key, store.counter += 1L);
                            store.current = version;
                            // Issues a new version under the same key and writes default settings.
                            // The result's ok flag is whatever store.write reports.
                            result = new SettingsResult(version, new ClientSettings(), store.write(version, new ClientSettings()));
                        }
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as TokenException leave invokeSuspend unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
