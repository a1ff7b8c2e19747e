// Stand-in for ActivityStarter's @MakeActivityStarter (not served): marks an activity whose *Starter class is committed source, so it only marks.
package activitystarter

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class MakeActivityStarter(val includeStartForResult: Boolean = false)
