package transform

import coil.transform.CircleCropTransformation
import coil.transform.Transformation

/** The user's head picture: cropped to a circle. */
class UserIconTransformation : Transformation by CircleCropTransformation()
