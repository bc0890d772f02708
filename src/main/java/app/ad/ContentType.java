/*
 * Kinds of ad content a session holds; Temp values follow the temporary copy.
 */
package app.ad;

/**
 * ContentTypeEnum
 */
public enum ContentType {
    None,
    Html,
    HtmlTemp,
    Image,
    ImageTemp
}
