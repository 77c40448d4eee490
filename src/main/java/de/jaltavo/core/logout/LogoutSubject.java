/*
 * Signals logout through an RxJava BehaviorSubject. logout() emits the constant 1. A
 * BehaviorSubject replays its latest value, so subscribers that join after a logout still receive
 * that signal.
 */
package de.jaltavo.core.logout;

import io.reactivex.subjects.BehaviorSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LogoutSubject {

    private BehaviorSubject<Integer> subject;

    public LogoutSubject() {
        subject = BehaviorSubject.create();
    }

    public BehaviorSubject<Integer> getSubject() {
        return subject;
    }

    public void logout(){
        getSubject().onNext(LogoutSubject.LOGOUT);
    }

    private static final int LOGOUT = 1;
    @Retention(RetentionPolicy.SOURCE) public @interface LogoutSignal { }
}
