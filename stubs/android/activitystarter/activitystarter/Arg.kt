// Stand-in for ActivityStarter's @Arg (not served): marks a launch argument; the *Starter class it once generated is committed source, so it only marks.
package activitystarter

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.BINARY)
annotation class Arg(val optional: Boolean = false)
