/*
 * Stand-in, not the image picker library's image source (picker.source.ImageSource; no registry
 * here serves it): a plain class with the members the app calls.
 */
package picker.source

/**
 * Where [picker.ImagePickerBuilder] takes an image from.
 */
enum class ImageSource {
    GALLERY
}
