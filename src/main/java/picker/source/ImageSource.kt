package picker.source

/**
 * Where [picker.ImagePickerBuilder] takes an image from.
 */
enum class ImageSource {
    GALLERY
}
