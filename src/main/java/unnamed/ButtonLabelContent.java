/*
 * Emits the text of a button label inside Compose content. Each instance is built with an index
 * that picks one string resource, and invoke is then called with the layout scope, the composer
 * and the change flags. Every index runs the same steps: cast the three arguments, null-check the
 * scope, ask the composer whether the body must run, and then either emit one Text with the chosen
 * string or skip to the end of the group. Only indexes 7 and 8 pass a colour, the theme's error
 * colour; every other index uses Text defaults, and any index outside 0 to 28 falls to the
 * open_telegram label.
 */
package unnamed;

import com.privolix.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A Function3, so it can be passed wherever content taking a scope, a composer and an int of flags
 * is expected; every branch of invoke returns Unit.
 */
public final class ButtonLabelContent implements Function3 {
    /**
     * Set once at construction and never changed. Only the switch in invoke reads it, so this one
     * class serves 29 numbered labels plus a fallback.
     */
    public final int index;

    public ButtonLabelContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Fetched once up front because every branch ends by returning Kotlin's Unit, which is
        // what a Unit-returning Function3 gives back to its caller.
        Object unit = Unit.INSTANCE;

        // The index alone chooses the branch. All branches share the cast, null-check and skip
        // logic and differ only in the string shown, so adding a label means adding a case with
        // its resource id.
        switch (index) {
            // Index 0 labels the button with go_to_telegram; no other index uses that string.
            case 0: {
                // arg1 must be a LayoutScope, arg2 a Composer and arg3 a boxed Integer. Any other
                // type throws ClassCastException, and a null arg3 throws NullPointerException on
                // unboxing.
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                // The flags int carries change bits from the caller; only bit 1 and bit 16 are
                // read here.
                int i = ((Integer) arg3).intValue();
                // getClass is called only so that a null scope throws NullPointerException early;
                // the scope is not otherwise used by the label.
                Button.getClass();
                // The body runs only if the composer agrees, given the low bit of the flags and
                // whether bits 1 and 16 differ from the pattern 16. For i = 16 the second argument
                // is false and the low bit is 0, so the composer may skip. For i = 17 or i = 0 the
                // second argument is true.
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    // The mask 131070 sets bits 1 through 16, so every argument after the string
                    // is treated as absent and takes its default value.
                    TextKt.Text(StringResourcesKt.stringResource(R.string.go_to_telegram, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    // When the composer declines, skipping to the group end keeps the Text emitted
                    // on the last run.
                    composer.skipToGroupEnd();
                }
                // Unit is returned on both paths, whether the body ran or was skipped.
                return unit;
            }

            // Index 1 shows send_code, the same label that index 24 gives.
            case 1: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.send_code, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 2 shows retry, as index 12 does.
            case 2: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.retry, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 3 shows cancel_sign_in, which index 28 also shows.
            case 3: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.cancel_sign_in, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 4 shows continue_google, the same text as indexes 15 and 25.
            case 4: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.continue_google, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 5 shows telegram_reverse_use_proof; no other index uses it.
            case 5: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.telegram_reverse_use_proof, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 6 shows telegram_reverse_cancel; this string is also unique to its branch.
            case 6: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.telegram_reverse_cancel, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Indexes 7 and 8 are the only branches that set a colour, and both show
            // delete_account.
            case 7: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    // The current ColorScheme is read from the composition through
                    // LocalColorScheme, and its error field is passed as the colour. The mask
                    // 131066 is 131070 with bit 2 cleared, so this third argument is used instead
                    // of the default.
                    TextKt.Text(StringResourcesKt.stringResource(R.string.delete_account, composer), null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 8 repeats index 7 exactly, error colour included.
            case 8: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    // The scheme is read on every run of the body, so the colour follows whatever
                    // scheme the composition provides at that point.
                    TextKt.Text(StringResourcesKt.stringResource(R.string.delete_account, composer), null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 9 shows the plain cancel string.
            case 9: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.cancel, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 10 shows open_telegram, the same label as index 16 and the default branch.
            case 10: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.open_telegram, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 11 shows link_google.
            case 11: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.link_google, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 12 shows retry, identical to index 2.
            case 12: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.retry, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 13 shows link_email.
            case 13: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.link_email, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 14 shows link_telegram; index 27 uses the separate link_existing_telegram
            // string.
            case 14: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.link_telegram, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 15 shows continue_google, like indexes 4 and 25.
            case 15: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.continue_google, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 16 shows open_telegram, like index 10 and the default branch.
            case 16: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.open_telegram, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 17 shows finish_telegram_link, as index 19 does.
            case 17: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.finish_telegram_link, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 18 shows cancel_identity_link.
            case 18: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.cancel_identity_link, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 19 shows finish_telegram_link, like index 17.
            case 19: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.finish_telegram_link, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 20 shows sign_out.
            case 20: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.sign_out, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 21 shows verify_code.
            case 21: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.verify_code, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 22 shows sign_in_telegram.
            case 22: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.sign_in_telegram, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 23 shows sign_in_google.
            case 23: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.sign_in_google, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 24 shows send_code, like index 1.
            case 24: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.send_code, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 25 shows continue_google, the third index with that label after 4 and 15.
            case 25: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.continue_google, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 26 shows continue_without_telegram.
            case 26: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.continue_without_telegram, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 27 shows link_existing_telegram.
            case 27: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.link_existing_telegram, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Index 28, the highest explicit case, shows cancel_sign_in like index 3.
            case 28: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    TextKt.Text(StringResourcesKt.stringResource(R.string.cancel_sign_in, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Any index not matched above, such as -1 or 29, lands here and shows open_telegram,
            // so an out-of-range index still yields a label instead of failing.
            default: {
                LayoutScope Button = (LayoutScope) arg1;
                Composer composer = (Composer) arg2;
                int i = ((Integer) arg3).intValue();
                Button.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    // This is the same Text call as indexes 10 and 16: defaults for everything
                    // after the string.
                    TextKt.Text(StringResourcesKt.stringResource(R.string.open_telegram, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
