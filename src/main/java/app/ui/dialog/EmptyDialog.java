/*
 * Declares a class in the dialog package with no members at all.
 */
package app.ui.dialog;

public class EmptyDialog {

}
