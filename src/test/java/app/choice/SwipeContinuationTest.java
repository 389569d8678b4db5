/*
 * Drives a SwipeContinuation by hand. Each resumeWith stores its argument in result and runs the
 * block again. The block's return value decides whether the completion continuation is resumed and
 * receives that value.
 */
package app.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class SwipeContinuationTest {
    @Test
    public void resumeReadsAgain() {
        Object[] done = new Object[1];
        // The block reads the frame's own result field. It suspends on "wait" and otherwise
        // returns text, so the second resume has to run the block again.
        SwipeContinuation frame = new SwipeContinuation((argument, continuation) -> {
            Object result = ((SwipeContinuation) continuation).result;
            return "wait".equals(result) ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : "read " + result;
        }, new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                done[0] = result;
            }
        });
        // The block returns COROUTINE_SUSPENDED here, so the completion is not resumed and done
        // stays null.
        frame.resumeWith("wait");
        assertNull(done[0]);
        frame.resumeWith("x");
        assertEquals("read x", done[0]);
        assertTrue(frame.label < 0);
    }
}
