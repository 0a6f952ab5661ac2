/*
 * Runs a logout revocation as a scheduled job on a coroutine scope that each service instance
 * builds from a root job and a background dispatcher. onStartJob launches the work into
 * revocationJob, onStopJob cancels that job and clears the field, and onDestroy cancels the scope
 * itself, so all three methods share the scope and the job field.
 */
package com.privolix.android;

import android.app.job.JobParameters;
import android.app.job.JobService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import unnamed.BackgroundDispatcher;
import unnamed.ContextCombiner;
import unnamed.Job;
import unnamed.LaunchBlock;
import unnamed.LaunchedJob;
import unnamed.MathUtils;
import unnamed.RootJob;
import unnamed.WithContextHelper;

public final class LogoutRevocationJobService extends JobService {
    public final CoroutineScope scope;
    public LaunchedJob revocationJob;

    public LogoutRevocationJobService() {
        RootJob rootJob = new RootJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        scope = MathUtils.createScope(ContextCombiner.combine(rootJob, BackgroundDispatcher.INSTANCE));
    }

    @Override
    public final void onDestroy() {
        MathUtils.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        jobParameters.getClass();
        // A revocation that is still running is not started twice
        Job job = revocationJob;
        if (job != null) {
            if (job.isActive()) {
                // Returning false tells the scheduler this start has no work of its own, because
                // the earlier job is still active and keeps running.
                return false;
            }
        }
        revocationJob = WithContextHelper.launch(scope, null, null, new LaunchBlock(this, jobParameters, null, 8), 3);
        // Returning true tells JobScheduler the work goes on in the launched coroutine after this
        // method returns.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        jobParameters.getClass();
        Job job = revocationJob;
        if (job != null) {
            job.cancel(null);
        }
        revocationJob = null;
        // Returning true asks JobScheduler to reschedule the job that was stopped before it
        // finished.
        return true;
    }
}
