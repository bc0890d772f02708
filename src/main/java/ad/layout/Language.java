/*
 * Column order of the StringResources text table: Japanese text first, English second.
 */
package ad.layout;

enum Language {
  Ja, En
}
