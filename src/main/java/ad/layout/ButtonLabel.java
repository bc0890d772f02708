/*
 * Row order of the StringResources text table, so reordering or inserting constants changes which
 * text each label gets.
 */
package ad.layout;

public enum ButtonLabel {
  QuitButton, CancelButton, ClickAppButton, ClickWebButton, QuitText
}
