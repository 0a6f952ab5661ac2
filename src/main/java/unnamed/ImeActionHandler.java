/*
 * Maps an IME action code to a behaviour. Code 3 runs the keyboardActions handler, passing this
 * handler. Codes 6 and 5 move focus through the focus manager. Code 7 invokes the action callback.
 * Codes 0, 1, 2 and 4 return false, and unknown codes log a warning and return false.
 * keyboardActions and focusManager are assigned after construction and must be set before the
 * codes that read them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ImeActionHandler {
    public final ActionCallback actionCallback;
    public KeyboardActions keyboardActions;
    public FocusManager focusManager;

    public ImeActionHandler(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Fails through throwUninitialized while the field is still unassigned.
     */
    public final KeyboardActions getKeyboardActions() {
        KeyboardActions keyboardActions = this.keyboardActions;
        if (keyboardActions != null) return keyboardActions;
        else {
            StringUtils.throwUninitialized("keyboardActions");
            throw null;
        }
    }

    public final boolean performImeAction(int currentOrDefaultImeAction) {
        Function1 scope;

        // Codes 2, 4, 5, 6 and 7 still read keyboardActions without using it, so an unset field
        // throws for them even when the result would be false.
        switch (currentOrDefaultImeAction) {
            case 7:
                this.getKeyboardActions();
                scope = null;
                break;
            case 2:
                this.getKeyboardActions();
                scope = null;
                break;
            case 6:
                this.getKeyboardActions();
                scope = null;
                break;
            case 5:
                this.getKeyboardActions();
                scope = null;
                break;
            case 3:
                scope = this.getKeyboardActions().handler;
                break;
            case 4:
                this.getKeyboardActions();
                scope = null;
                break;
            case 1:
            case 0:
                scope = null;
                break;
            default: {
                Logger.warn("invalid ImeAction");
                return false;
            }
        }

        // Only code 3 can reach this with a handler; if that handler is null, code 3 falls through
        // every branch and returns false.
        if (scope != null) {
            scope.invoke(this);
            return true;
        } else if (currentOrDefaultImeAction == 6) {
            FocusManager focusManager = this.focusManager;
            if (focusManager != null) {
                ((FocusManagerImpl) focusManager).moveFocus(1);
                return true;
            } else {
                StringUtils.throwUninitialized("focusManager");
                throw null;
            }
        } else if (currentOrDefaultImeAction == 5) {
            FocusManager focusManager1 = this.focusManager;
            if (focusManager1 != null) {
                ((FocusManagerImpl) focusManager1).moveFocus(2);
                return true;
            } else {
                StringUtils.throwUninitialized("focusManager");
                throw null;
            }
        } else {
            ActionCallback invoke = this.actionCallback;
            // Code 7 with no callback returns false instead of throwing.
            if (currentOrDefaultImeAction == 7 && invoke != null) {
                ((ActionCallbackImpl) invoke).invoke();
                return true;
            }
        }
        return false;
    }
}
